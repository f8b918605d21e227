package androidx.fragment.app;

/**
 * Stand-in for androidx Fragment (not served here). The served tap-target prompt has builders for
 * fragments, which the app does not use; only the type is needed.
 */
public class Fragment {
}
