/*
 * Shows a list of LanguageItem entries as RecyclerView rows, each with the language name and a
 * tick image that is shown or hidden. Until the user taps a row, the tick follows the language
 * code saved under "lang" through PrefsHelper. After a tap, it follows the tapped position
 * instead. A tap passes the item's code to the LanguageListener and rebinds every row so the tick
 * moves. PrefsHelper must be initialized before any row is bound, because binding reads from it.
 */
package com.aldenex.smart.tv.remote.control.apps.localization;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.smart.tv.remote.control.app.R;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
    List<LanguageItem> languages;

    /**
     * Used only once hasSelection is true. Before that, the stored "lang" code decides which row
     * is ticked.
     */
    int selectedPosition = 0;
    boolean hasSelection = false;

    LanguageListener listener;

    public LanguageAdapter(Context context, List<LanguageItem> languages, LanguageListener listener) {
        this.languages = languages;
        this.listener=listener;

    }

    /**
     * Records the tapped position, reports that item's code, then switches binding to
     * position-based ticks.
     */
    private void onItemClicked(LanguageViewHolder holder, View view) {
        selectedPosition = holder.getAdapterPosition();
        listener.onLanguageSelected(languages.get(holder.getAdapterPosition()).code);
        hasSelection = true;
        // The whole list is rebound because both the previously ticked row and the new one must
        // redraw.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        try {
            holder.titleView.setText(languages.get(position).getName());

            // The listener is set again on each bind, so a recycled row always reports its current
            // position.
            holder.itemView.setOnClickListener(k -> {
                onItemClicked(holder, k);
            });

            // Read on every bind, so a code saved elsewhere shows up the next time the row is
            // rebound.
            String val = com.aldenex.smart.tv.remote.control.apps.prefs.PrefsHelper.getString("lang", "en");

            if(!hasSelection)
            {
                // For example, with "fr" stored, only the French row's tick is visible.
                if(val.equals(languages.get(holder.getAdapterPosition()).getCode()))
                {
                    holder.tickView.setVisibility(View.VISIBLE);

                }
                else
                {
                    holder.tickView.setVisibility(View.GONE);

                }
            }
            else
            {
                // After a tap, matching is by position, so the stored code is ignored.
                if(selectedPosition==holder.getAdapterPosition())
                {
                    holder.tickView.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.tickView.setVisibility(View.GONE);
                }
            }

        } catch (Exception E) {

        }
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.language_item, parent, false);
        return new LanguageViewHolder(view);
    }


    /**
     * Looks up the title and tick views once for each inflated row, so binding does not search the
     * view tree again.
     */
    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView tickView;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.list_item_hub);
            RelativeLayout cl = itemView.findViewById(R.id.relativeLayout);
            tickView = itemView.findViewById(R.id.imgTick);
        }
    }
}
