/*
 * Asks for confirmation before unliking a list entry. It keeps the adapter, item and position so
 * that the confirm and cancel listeners it creates can act on that row.
 */
package com.bravanix.forum.fragment.adapter;

import android.view.View;

import com.bravanix.forum.entity.my.MyMeetEntity;

import lib.app.base.dialog.ConfirmDialog;

//取消喜欢的点击监听，复用Adapter持有的同一个dialog，确认和取消的监听类持有本类的引用
public class UnlikeClickListener implements View.OnClickListener {
    public final MyMeetFragmentAdapter adapter;
    public final MyMeetEntity.MyMeetList item;
    public final int position;

    public UnlikeClickListener(MyMeetFragmentAdapter adapter, MyMeetEntity.MyMeetList item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's dialog is built on the first tap and reused for every later one.
        if (MyMeetFragmentAdapter.getDialog(adapter) == null) {
            MyMeetFragmentAdapter.setDialog(adapter, new ConfirmDialog(MyMeetFragmentAdapter.getContext(adapter)));
        }
        MyMeetFragmentAdapter.getDialog(adapter).showDialog("确定取消喜欢Ta?", "确定", "取消");
        // Each tap replaces the button listeners, so confirm acts on the row tapped last.
        MyMeetFragmentAdapter.getDialog(adapter).getConfirmButton().setOnClickListener(new ConfirmClickListener(this));

        MyMeetFragmentAdapter.getDialog(adapter).getCancelButton().setOnClickListener(new CancelClickListener(this));
    }
}
