package androidx.fragment.app;

/** Stand-in for androidx DialogFragment (not served here); see Fragment. */
public class DialogFragment extends Fragment {
}
