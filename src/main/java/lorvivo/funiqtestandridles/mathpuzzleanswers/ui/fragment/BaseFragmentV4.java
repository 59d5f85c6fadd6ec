/*
 * Base class for androidx fragments with the same transaction helpers as the framework version.
 * onCreate stores the activity's content root and a loading dialog, onActivityCreated passes the
 * Farsi language setting, and onCreateView builds the dialog again. Both TransformFragment
 * overloads set slide animations, add or replace one or several fragments, and optionally record a
 * back stack entry. They return the transaction without committing it.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import lorvivo.funiqtestandridles.mathpuzzleanswers.R;
import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.AndroidUtilities;

import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

public class BaseFragmentV4 extends Fragment {

    View parentLayout;
    MaterialDialog loading;
    Unbinder unbinderFragment;
    static Unbinder unbinderDialog;

    public BaseFragmentV4() {


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AndroidUtilities.changeLanguage(AndroidUtilities.Language.Farsi, getActivity());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs after the fragment is attached, so getActivity() is available and
        // parentLayout is set earlier than in the framework base class.
        parentLayout = getActivity().findViewById(android.R.id.content);
        loading = AndroidUtilities.MaterialLoading(getActivity());
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This replaces the dialog made in onCreate; a subclass that overrides onCreateView
        // without calling super, such as BlankFragment, keeps the onCreate one.
        loading = AndroidUtilities.MaterialLoading(getActivity());
        return view;
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * Builds a transaction that replaces or adds the fragment in the given container; the caller commits it.
     */
    public FragmentTransaction TransformFragment(int containerViewId, Fragment newFragment, boolean keepfragmentInBackground, Bundle bundle, boolean add, boolean comit) {
        {

            // Called first so the arguments are attached before the fragment is queued; a null
            // bundle leaves it with no arguments.
            newFragment.setArguments(bundle);

            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();


            // Animators are given in enter, exit, pop-enter, pop-exit order and apply to every
            // operation added after this call.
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

            // This flushes transactions already committed to the manager; the transaction returned
            // here is still pending until the caller commits it.
            if (comit) {
                fragmentManager.executePendingTransactions();
            }
            return transaction;
        }
    }



    public FragmentTransaction TransformFragment(ArrayList<Integer> containerViewId, ArrayList<Fragment> newFragment, boolean keepfragmentInBackground, Bundle bundle, boolean add, boolean comit) {
        {

            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();


            // Unlike the framework list overload, animations are set here, once, before all the
            // paired operations.
            transaction.setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_right, R.animator.pop_enter,
                    R.animator.pop_exit);

            // Pairs are matched by index, so a shorter newFragment list makes get(i) throw. An
            // empty containerViewId returns a transaction with only animations set.
            for (int i = 0; i < containerViewId.size(); i++) {
                {
                    if (!add) {
                        transaction.replace(containerViewId.get(i), newFragment.get(i));
                    }
                    if (add) {
                        transaction.add(containerViewId.get(i), newFragment.get(i));
                    }
                    // Each fragment receives the same Bundle instance, set after its operation is
                    // queued but still before any commit.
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


}
