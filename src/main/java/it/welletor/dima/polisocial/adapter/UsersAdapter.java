package it.welletor.dima.polisocial.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import it.welletor.dima.polisocial.model.UserInfo;

import java.util.List;

/**
 * Lists users by their nickname.
 */
public class UsersAdapter extends ArrayAdapter<UserInfo> {

    public UsersAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    public void setItems(List<UserInfo> items) {
        clear();
        if (items != null) {
            addAll(items);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getNickname());
        return row;
    }
}
