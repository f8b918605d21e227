package com.fenvorix.model;

public class GenericAPIResponseForCreateMsg {
}
