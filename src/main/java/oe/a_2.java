package oe;

/**
 * App config installed by App at start (e1_2.e); a is the debug flag (dev hosts, HTTP logging).
 */
public class a_2 {
    public boolean a;
}
