/*
 * Base class for framework (android.app) fragments. Once the hosting activity exists, it stores
 * the activity's content root and a loading dialog and passes the Farsi language setting. On the
 * first resume of each instance, it binds ButterKnife to the activity. Both TransformFragment
 * overloads build a FragmentTransaction that adds or replaces one or several fragments, optionally
 * records a back stack entry, and return it uncommitted so the caller chooses when to commit.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.ui.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lorvivo.funiqtestandridles.mathpuzzleanswers.R;
import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.AndroidUtilities;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

public class BaseFragment extends Fragment {

    /**
     * Root content view of the hosting activity, looked up in onActivityCreated, so it is null
     * before that callback runs.
     */
    View parentLayout;
    MaterialDialog loading;
    Unbinder unbinderFragment;
    static Unbinder unbinderDialog;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        parentLayout = getActivity().findViewById(android.R.id.content);
        loading = AndroidUtilities.MaterialLoading(getActivity());
        AndroidUtilities.changeLanguage(AndroidUtilities.Language.Farsi, getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The framework default returns null, so a subclass must override this to give the
        // fragment a view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {


        super.onResume();

        // The null check limits binding to the first resume of this instance, and later resumes
        // keep the stored unbinder.
        if (this.unbinderFragment == null) {

            unbinderFragment = ButterKnife.bind(getActivity());

        }
    }


    /**
     * Builds a transaction that shows the fragment in the given container; the caller commits it.
     */
    public FragmentTransaction TransformFragment(int containerViewId, Fragment newFragment, boolean keepfragmentInBackground, Bundle bundle, boolean add, boolean comit) {

        // Set before the transaction is built so the fragment has its arguments when it is
        // created; a null bundle leaves it with none.
        newFragment.setArguments(bundle);

        android.app.FragmentManager fragmentManager = getFragmentManager();
        android.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_right, R.animator.pop_enter,
                R.animator.pop_exit);

        if (!add) {
            transaction.replace(containerViewId, newFragment);
        }
        if (add) {
            transaction.add(containerViewId, newFragment);
        }


        if (keepfragmentInBackground) {
            transaction.addToBackStack("back");
        }

        // This only runs transactions already committed to the manager; the one built here stays
        // pending until the caller commits it.
        if (comit) {
            fragmentManager.executePendingTransactions();
        }
        return transaction;
    }

    public android.app.FragmentTransaction TransformFragment(ArrayList<Integer> containerViewId, ArrayList<Fragment> newFragment, boolean keepfragmentInBackground, Bundle bundle, boolean add, boolean comit) {

        android.app.FragmentManager fragmentManager = getFragmentManager();
        android.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Lists are paired by index, so a newFragment list shorter than containerViewId makes
        // get(i) throw. Every fragment gets the same Bundle instance, and this overload sets no
        // custom animations.
        for (int i = 0; i < containerViewId.size(); i++) {
            {
                if (!add) {
                    transaction.replace(containerViewId.get(i), newFragment.get(i));
                }
                if (add) {
                    transaction.add(containerViewId.get(i), newFragment.get(i));
                }
                newFragment.get(i).setArguments(bundle);
                if (keepfragmentInBackground) {
                    transaction.addToBackStack("back");
                }
                if (comit) {
                    fragmentManager.executePendingTransactions();
                }
            }
        }

        return transaction;
    }


}
