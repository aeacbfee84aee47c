/*
 * Shows a RingtoneObj as a FastAdapter row holding a title and a radio button. The selection flag
 * is the item's inherited mSelected, set by the constructor and later by setSelected. bindView
 * copies the model's title and that flag into a holder, and the holder's views come from
 * ButterKnife when bindViews is true.
 */
package com.ixritec.news.ui.settings.recycleritems;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixritec.news.R;
import com.ixritec.news.models.RingtoneObj;

import com.mikepenz.fastadapter.items.ModelAbstractItem;

import java.util.List;

public class RingtonePreferenceItem extends ModelAbstractItem<RingtoneObj, RingtonePreferenceItem, RingtonePreferenceItem.ViewHolder> {

    public RingtonePreferenceItem(RingtoneObj ringtone, boolean selected) {
        super(ringtone);
        this.mSelected = selected;
    }

    /**
     * Only the stored flag changes here. The radio button shows the new value after the next
     * bindView on this item's row, so the row must be rebound.
     */
    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.ringtoneObj = getModel();
        holder.title.setText(getModel().getTitle());
        // isSelected() reads the same inherited flag that the constructor and setSelected write.
        holder.radioButton.setChecked(isSelected());
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ringtone_preference_item;
    }

    @Override
    public int getType() {
        return R.id.rington_recycler;
    }

    /**
     * our ViewHolder
     */
    static public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radiobutton)
        public RadioButton radioButton;

        @BindView(R.id.category_title)
        public TextView title;

        public RingtoneObj ringtoneObj;
        View rowView;

        /**
         * With bindViews false nothing is bound, leaving radioButton and title null.
         * bindView needs a holder built by the one-argument constructor.
         */
        ViewHolder(View view, boolean bindViews) {
            super(view);
            if (bindViews) {
                rowView = view;
                ButterKnife.bind(this, view);
            }
        }

        ViewHolder(View view) {
            this(view, true);
        }
    }
}
