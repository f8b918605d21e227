package g.i.b;

/** A user record of the signed-in account. */
public class s {
}
