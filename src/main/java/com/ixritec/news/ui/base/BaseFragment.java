/*
 * Base for fragments: it gives a name from the runtime class, treats a detached fragment as
 * finishing, and hands view unbinding to the host, which must be a BaseActivity.
 */
package com.ixritec.news.ui.base;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

public class BaseFragment extends Fragment {

  public BaseFragment() {
  }

  protected String getFragmentName() {
    return getClass().getSimpleName();
  }

  public boolean isFinishing() {
    return getActivity() == null || getActivity().isFinishing();
  }

  protected void unbindView(Unbinder unbinder) {
    final BaseActivity baseActivity = (BaseActivity) getActivity();
    baseActivity.unbindViews(unbinder);
  }

}
