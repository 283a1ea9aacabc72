package com.alteren.www.viruslovetv.presentation.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list for the D-pad: its rows report focus and clicks and get the list's key listener.
 */
public class LeanbackRecyclerView extends RecyclerView {
    public interface LeanbackSelectionListener {
        void onItemSelected(int position);
    }

    public interface LeanbackItemClickListener {
        void onItemClick(View view, int position);
    }

    public LeanbackSelectionListener selectionListener;
    public LeanbackItemClickListener itemClickListener;
    private OnKeyListener keyListener;

    public LeanbackRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keys reach the focused row, so the listener is set on each row. */
    @Override
    public void setOnKeyListener(OnKeyListener listener) {
        // Not passed to super, so the list itself gets no key listener; rows attached later use
        // this one.
        keyListener = listener;
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        // Focusable, so the D-pad can move between rows.
        child.setFocusable(true);
        child.setOnKeyListener(keyListener);
        // Set on every attach, so recycled rows get the current listeners.
        child.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // The position can be -1 while rows change; both listeners must be set before rows
                // gain focus or get clicked.
                selectionListener.onItemSelected(getChildAdapterPosition(view));
            }
        });
        child.setOnClickListener(view -> itemClickListener.onItemClick(view, getChildAdapterPosition(view)));
    }
}
