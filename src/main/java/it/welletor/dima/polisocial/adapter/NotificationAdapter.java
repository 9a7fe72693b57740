/*
 * Turns notification records into list rows made of a sentence, a type icon and a relative time.
 * setItems replaces the contents. getView builds the sentence from localized fragments and the
 * post title, picks an icon from the post type and the seen flag, and formats the timestamp
 * against the current clock at one-second resolution. Rows are reused when one is passed in, but
 * with no holder the views are looked up again on every call.
 */
package it.welletor.dima.polisocial.adapter;

import android.content.Context;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.utils.PostType;
import it.welletor.dima.polisocial.notificationendpoint.model.Notification;

import java.util.List;

public class NotificationAdapter extends ArrayAdapter<Notification> {
    private final LayoutInflater inflater;
    private final Context context;
    //Localized strings
    private String introText = getContext().getResources().getString(R.string.notification_text_introduction_part);
    private String sectionText = getContext().getResources().getString(R.string.notification_text_section_part);
    private String commentText = getContext().getResources().getString(R.string.notification_text_comment_received_part);
    private String hitText = getContext().getResources().getString(R.string.notification_text_hit_received_part);

    public NotificationAdapter(Context context){
        super(context, R.layout.notification_item);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }
    /**
     * The list is cleared first, so a null argument leaves the adapter empty.
     */
    public void setItems(List<Notification> items){
        clear();
        if (items != null) {
            for (Notification item : items) {
                add(item);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        if (row == null) {
            row = inflater.inflate(R.layout.notification_item, parent, false);
        }

        // The sentence has two shapes. Hit-on notifications get plain text naming the spotted
        // section followed by the hit fragment. Every other type gets HTML with the title in blue,
        // the section label from PostType.nameIdOf, and the comment fragment.
        Notification currentItem = (Notification) getItem(position);
        // These lookups work on recycled rows because every row this adapter creates is a
        // notification_item layout.
        TextView mInfoText = (TextView) row.findViewById(R.id.text);
        TextView timestamp = (TextView) row.findViewById(R.id.timestamp);
        ImageView typeIcon = (ImageView) row.findViewById(R.id.notification_type_icon);

        //Creating notification text
        if(currentItem.getPostType().equals(PostType.HIT_ON.toString())){
            //PrivateNotification
            mInfoText.setText(introText + currentItem.getPostTitle()+sectionText+ " "+context.getResources().getString(PostType.SPOTTED.getNameId())+" " + hitText);
        }else {
            //Normal Notification
            mInfoText.setText(Html.fromHtml(introText + "<font color=blue>" + currentItem.getPostTitle() + "</font>" + sectionText+ " "+context.getResources().getString(PostType.nameIdOf(currentItem.getPostType())) + " " + commentText));
        }
        //Creating notification icon
        String type = currentItem.getPostType();
        // Each type maps seen notifications to a normal icon and unseen ones to a selected icon.
        // The three announcement types share one pair. An unlisted type leaves a recycled row's
        // previous icon in place.
        if(type.equals(PostType.SPOTTED.toString())) {
            if(currentItem.getSeen()) {
                typeIcon.setImageResource(R.drawable.spotted_icon_normal);
            }else{
                typeIcon.setImageResource(R.drawable.spotted_icon_selected);
            }
        }
        else if(type.equals(PostType.EVENT.toString())){
            if(currentItem.getSeen()) {
                typeIcon.setImageResource(R.drawable.events_icon_normal);
            }else{
                typeIcon.setImageResource(R.drawable.events_icon_selected);
            }
        }
        else if(type.equals(PostType.HIT_ON.toString())){
            // The test is negated from here on, but the mapping is unchanged: an unseen
            // notification gets the selected icon.
            if(!currentItem.getSeen()) {
                typeIcon.setImageResource(R.drawable.private_message_selected);
            }else{
                typeIcon.setImageResource(R.drawable.private_message_normal);
            }
        }
        else if(type.equals(PostType.SECOND_HAND_BOOK.toString())){

            if(!currentItem.getSeen()) {
                typeIcon.setImageResource(R.drawable.announcements_icon_selected);
            }else{
                typeIcon.setImageResource(R.drawable.announcements_icon_normal);
            }
        }
        else if(type.equals(PostType.RENTAL.toString())){
            if(!currentItem.getSeen()) {
                typeIcon.setImageResource(R.drawable.announcements_icon_selected);
            }else{
                typeIcon.setImageResource(R.drawable.announcements_icon_normal);
            }
        }
        else if(type.equals(PostType.PRIVATE_LESSON.toString())){
            if(!currentItem.getSeen()) {
                typeIcon.setImageResource(R.drawable.announcements_icon_selected);
            }else{
                typeIcon.setImageResource(R.drawable.announcements_icon_normal);
            }
        }

        //Creating timestamp
        timestamp.setText(DateUtils.getRelativeTimeSpanString(currentItem.getTimestamp().getValue(), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS));
        return row;
    }
}
