package map.ly.mobile.number.caller.id.blocker.module.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import map.mobile.number.caller.id.blocker.R;

/**
 * Base of the app's list fragments: inflates the list layout, binds its ButterKnife views and
 * runs the subclass's hooks: data, player, list, item clicks.
 */
public abstract class BaseFragment extends Fragment {
    public FragmentActivity activity;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = requireActivity();
    }

    /** The layout of the fragment: a list with a progress bar over it. */
    public int getLayoutId() {
        return R.layout.fragment_list_with_progress;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        onLoadData();
        initPlayer();
        setupRecyclerView();
        setItemClickListener();
    }

    public void onLoadData() {
    }

    public void initPlayer() {
    }

    public void setupRecyclerView() {
    }

    public void setItemClickListener() {
    }

    public void showProgress() {
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
