/*
 * RecyclerView adapter listing resolved share targets, each row showing the target's label and
 * icon loaded through the package manager. Every created holder gets the click listener, and every
 * bound holder gets the share link and its ResolveInfo, so taps are handled by the listener with
 * data stored on the holder.
 */
package com.ixritec.news.ui.share;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritec.news.R;
import com.ixritec.news.listeners.ShareItemClickListener;
import com.ixritec.news.ui.home.viewholders.RecyclerViewHolder;

import java.util.List;

public class ShareItemsAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
  private final Context context;
  private final ShareItemClickListener listener;
  /**
   * The list is kept as given, not copied, so caller changes show on the next bind; a null list
   * makes getItemCount throw.
   */
  private List<ResolveInfo> itemList;
  private final String shareLink;

  public ShareItemsAdapter(Context context, List<ResolveInfo> itemList,
      ShareItemClickListener listener, String shareLink) {
    this.itemList = itemList;
    this.listener = listener;
    this.context = context;
    this.shareLink = shareLink;
  }

  @Override
  public int getItemCount() {
    return itemList.size();
  }

  @Override
  public void onBindViewHolder(RecyclerViewHolder holder, int position) {
    // Storing the link and ResolveInfo on the holder lets its click handler act without reaching
    // back into the adapter.
    holder.shareLink = shareLink;
    holder.resInfoItem = itemList.get(position);
    ResolveInfo resolveInfo = holder.resInfoItem;
    PackageManager packageManager = context.getPackageManager();
    // loadLabel returns a CharSequence, which String.valueOf turns into the text shown.
    holder.targetLabel.setText(String.valueOf(resolveInfo.loadLabel(packageManager)));
    holder.targetIcon.setImageDrawable(resolveInfo.activityInfo.loadIcon(packageManager));
  }

  @Override
  public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // With a null parent, the layout params on the item's root in XML are not applied.
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.resolve_list_item, null);
    return new RecyclerViewHolder(view, listener);
  }
}
