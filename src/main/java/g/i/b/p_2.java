package g.i.b;

public class p_2 {
}
