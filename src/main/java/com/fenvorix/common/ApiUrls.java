/*
 * Holds the endpoint URLs for adding and editing a material.
 */
package com.fenvorix.common;

public class ApiUrls {
    public static final String addMaterial = "https://api.portal.example/api/material/add_material";
    public static final String editMaterial = "https://api.portal.example/api/material/edit_material";
}
