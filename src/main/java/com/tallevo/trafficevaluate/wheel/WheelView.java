/*
 * Draws visibleItems rows, each ITEM_HEIGHT pixels tall, from an ArrayWheelAdapter, centred on
 * currentItem, and moves one step per finished tap. setCurrentItem() is the only path that changes
 * the index: it wraps or rejects the value, notifies listeners and redraws. An adapter must be set
 * before drawing or changing items, because both read its count.
 */
package com.tallevo.trafficevaluate.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain wheel: draws the visible items around the current one (current in the middle, bold),
 * a tap above the middle turns to the previous item, below it to the next; cyclic wraps around.
 */
public class WheelView extends View {
	private static final int ITEM_HEIGHT = 48;
	private ArrayWheelAdapter<?> adapter;
	private int visibleItems = 5;
	private boolean cyclic;
	private int currentItem;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WheelView(Context context) {
		super(context);
		paint.setTextSize(32);
		paint.setTextAlign(Paint.Align.CENTER);
		setClickable(true);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void setCyclic(boolean isCyclic) {
		cyclic = isCyclic;
		invalidate();
	}

	public void setViewAdapter(ArrayWheelAdapter<?> viewAdapter) {
		adapter = viewAdapter;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = adapter.getItemsCount();
		if (cyclic) {
			// Wraps any index into range, negatives included: with 5 items, -1 becomes 4 and 7
			// becomes 2.
			index = (index % count + count) % count;
		} else if (index < 0 || index >= count) {
			// An out-of-range index on a non-cyclic wheel is ignored, so the first and last items
			// act as stops.
			return;
		}
		// Setting the index it already has fires no listener and causes no redraw.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(ITEM_HEIGHT * visibleItems, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = adapter.getItemsCount();
		// With 5 visible rows middle is 2, so the rows show currentItem-2 to currentItem+2. For
		// item 0, rows 0 and 1 show the last two items when cyclic and stay blank otherwise.
		int middle = visibleItems / 2;
		for (int i = 0; i < visibleItems; i++) {
			int index = currentItem - middle + i;
			if (cyclic) {
				index = (index % count + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			paint.setColor(i == middle ? Color.BLACK : Color.GRAY);
			paint.setFakeBoldText(i == middle);
			canvas.drawText(adapter.getItemText(index).toString(), getWidth() / 2f,
					ITEM_HEIGHT * i + ITEM_HEIGHT * 0.7f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Acts only when the finger lifts. Every event is consumed, so the view keeps
			// receiving the gesture through ACTION_UP.
			setCurrentItem(event.getY() < getHeight() / 2f ? currentItem - 1 : currentItem + 1);
		}
		return true;
	}
}
