/*
 * Fragment whose view is just the fragment_blank layout, with its other setup inherited from
 * BaseFragmentV4.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lorvivo.funiqtestandridles.mathpuzzleanswers.R;

public class BlankFragment extends BaseFragmentV4 {

    public BlankFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Does not call super, so the loading dialog stays the one made in onCreate. The view is
     * inflated unattached because the fragment manager adds it to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View myView = inflater.inflate(R.layout.fragment_blank, container, false);

        return myView;
    }


}
