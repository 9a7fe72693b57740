/*
 * Feeds a list three kinds of row, chosen by the item: null for the progress footer from
 * ProgressAdapter, a NativeAd, or a PostSpottedDto. The constructor hides the footer until the
 * owner calls setFooterState. Post rows are bound again on every getView, with listeners that
 * start small background tasks. LikeDislikeTask updates the shown post object in place once the
 * server stores the change and then refreshes the list, while ReportTask only reports the outcome
 * in a toast. Deleting a post and opening the private message dialog go through the fragment's
 * activity.
 */
package it.welletor.dima.polisocial.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.ads.NativeAd;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.util.DateTime;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.api.postspotted.PostSpottedApi;
import it.welletor.dima.polisocial.api.postspotted.model.PostSpottedDto;
import it.welletor.dima.polisocial.loaders.ImageLoader;
import it.welletor.dima.polisocial.spotted.endpoint.SpottedLikeDislikeEndpoint;
import it.welletor.dima.polisocial.spotted.endpoint.model.SpottedLikeDislike;
import it.welletor.dima.polisocial.tabactivityAndFragments.HitDialogFragment;
import it.welletor.dima.polisocial.tabactivityAndFragments.ShowRelatedCommentsActivity;
import it.welletor.dima.polisocial.tabactivityAndFragments.SpottedFragment;
import it.welletor.dima.polisocial.tabactivityAndFragments.TabActivity;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.NotificationCategory;
import it.welletor.dima.polisocial.utils.PostType;
import it.welletor.dima.polisocial.utils.UserSession;

import java.io.IOException;
import java.util.Date;

/**
 * The rows of the spotted feed: posts, native ads and, while more pages can be loaded, a progress
 * footer. A post row likes or dislikes the post, reports it, opens its comments, sends its author a
 * private message and, on the user's own posts, deletes it.
 */
public class PostsAdapter extends ProgressAdapter<Object> {
    /**
     * The types must stay within 0 to getViewTypeCount() - 1 for the list to recycle rows by type.
     */
    private static final int TYPE_POST = 0;
    private static final int TYPE_AD = 1;
    private static final int TYPE_FOOTER = 2;

    private final SpottedFragment fragment;
    /**
     * Compared with each post's user id to find the user's own posts; when it is null, no post
     * counts as own. It is also sent as the user in likes and dislikes.
     */
    private final Long userKey;

    public PostsAdapter(Context context, SpottedFragment fragment, Long userKey, String userName) {
        super(context, R.layout.post_item);
        this.fragment = fragment;
        this.userKey = userKey;
        // No footer until the owner says that more pages can load.
        setFooterState(0);
    }

    public void onFacebookLogin(AccessToken accessToken, String userId) {
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // ProgressAdapter returns null past the real items, and that null marks the footer.
        Object item = getItem(position);
        return item == null ? TYPE_FOOTER : item instanceof NativeAd ? TYPE_AD : TYPE_POST;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only post rows react to taps on the list; ads and the footer do not.
        return getItemViewType(position) == TYPE_POST;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == TYPE_FOOTER) {
            // The footer has nothing to bind, so a recycled footer is returned as it is.
            return convertView != null ? convertView : inflater.inflate(R.layout.progress_footer, parent, false);
        }
        if (type == TYPE_AD) {
            // The list passes only a convertView of the same type, so any recycled view here is an
            // ad row.
            View row = convertView != null ? convertView : inflater.inflate(R.layout.ad_item, parent, false);
            NativeAd ad = (NativeAd) getItem(position);
            ((TextView) row.findViewById(R.id.ad_title)).setText(ad.getAdTitle());
            ((TextView) row.findViewById(R.id.ad_body)).setText(ad.getAdBody());
            // Lets the ad SDK track views and clicks on the whole row.
            ad.registerViewForInteraction(row);
            return row;
        }
        View row = convertView != null ? convertView : inflater.inflate(R.layout.post_item, parent, false);
        bindPost(row, (PostSpottedDto) getItem(position));
        return row;
    }

    private void bindPost(View row, final PostSpottedDto post) {
        ((TextView) row.findViewById(R.id.post_title)).setText(post.getTitle());
        ((TextView) row.findViewById(R.id.post_text)).setText(post.getText());
        ((TextView) row.findViewById(R.id.post_time)).setText(post.getTimestamp() == null ? ""
                : DateUtils.getRelativeTimeSpanString(post.getTimestamp().getValue(), System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS));

        // The example post is not on the server: it has no id, so nothing can be done with it. A
        // post of a Facebook page has its Graph id and is only commented on, through Facebook.
        final boolean fromFacebook = Boolean.TRUE.equals(post.getFromFacebook());
        // An app post with id "17" gives 17L. A Facebook post or the example post gives null,
        // which disables the actions below.
        final Long postId = post.getId() == null || fromFacebook ? null : Long.valueOf(post.getId());
        // With a null userKey no post counts as the user's own.
        boolean own = userKey != null && userKey.equals(post.getUserId());

        // The app's own pictures are fetched by the post's id, a page post's from its address.
        boolean hasPicture = Boolean.TRUE.equals(post.getHavePicture());
        row.findViewById(R.id.post_picture_frame).setVisibility(hasPicture ? View.VISIBLE : View.GONE);
        if (hasPicture) {
            // The key is the picture address for a page post and the post id otherwise; the
            // PostType tells ImageLoader which kind it gets.
            ImageLoader.getInstance(getContext().getApplicationContext()).displayWithBar(
                    fromFacebook ? post.getPicture() : post.getId(), (ImageView) row.findViewById(R.id.post_picture),
                    (ProgressBar) row.findViewById(R.id.post_picture_bar), fromFacebook ? PostType.SPOTTED_FB : PostType.SPOTTED);
        }

        Button like = (Button) row.findViewById(R.id.like_button);
        like.setText(getContext().getString(R.string.like_count, count(post.getNumOfLikes())));
        like.setSelected(Boolean.TRUE.equals(post.getHasLike()));
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A like click toggles the like and clears the dislike, so a request never sets
                // both.
                new LikeDislikeTask(post, !Boolean.TRUE.equals(post.getHasLike()), false).execute();
            }
        });

        Button dislike = (Button) row.findViewById(R.id.dislike_button);
        dislike.setText(getContext().getString(R.string.dislike_count, count(post.getNumOfDisLikes())));
        dislike.setSelected(Boolean.TRUE.equals(post.getHasDisLike()));
        dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mirror of the like: toggles the dislike and clears the like.
                new LikeDislikeTask(post, false, !Boolean.TRUE.equals(post.getHasDisLike())).execute();
            }
        });

        TextView comments = (TextView) row.findViewById(R.id.comments_button);
        comments.setText(getContext().getString(R.string.comments_count, count(post.getNumOfComments())));
        comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ShowRelatedCommentsActivity.class);
                // A Facebook post has no server id, so its Graph id, title and text go to the
                // comments screen.
                if (fromFacebook) {
                    intent.putExtra("postId", post.getId());
                    intent.putExtra("title", post.getTitle());
                    intent.putExtra("text", post.getText());
                } else {
                    // Reached only with a non-null postId, because the comments button is disabled
                    // for a non-Facebook post without an id.
                    intent.putExtra("postId", postId.longValue());
                }
                intent.putExtra("type", (fromFacebook ? PostType.SPOTTED_FB : PostType.SPOTTED).toString());
                intent.putExtra("notificationCategory", NotificationCategory.DETAILS.toString());
                getContext().startActivity(intent);
            }
        });

        View report = row.findViewById(R.id.report_button);
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ReportTask(postId).execute();
            }
        });

        View hit = row.findViewById(R.id.hit_button);
        // No private message to oneself: the button is hidden on the user's own posts.
        hit.setVisibility(own ? View.GONE : View.VISIBLE);
        hit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HitDialogFragment.newInstance(post.getTitle(), post.getUserId(), postId)
                        .show(fragment.getActivity().getFragmentManager(), "hit");
            }
        });

        View delete = row.findViewById(R.id.delete_button);
        // Delete shows only on the user's own posts, the reverse of the hit button.
        delete.setVisibility(own ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TabActivity) fragment.getActivity()).showDeleteDialog(PostType.SPOTTED, postId);
            }
        });

        // Every action needs a server id, so for the example post and for Facebook posts they all
        // start disabled.
        for (View action : new View[] {like, dislike, comments, report, hit, delete}) {
            action.setEnabled(postId != null);
        }
        // Must come after the loop: it turns comments back on for Facebook posts, which open
        // through their Graph id.
        comments.setEnabled(postId != null || fromFacebook);
    }

    private static long count(Long value) {
        // A null count becomes 0.
        return value == null ? 0 : value;
    }

    private String token() {
        // Read at each request, so the token in the session at that moment is sent.
        return UserSession.getInstance(getContext().getApplicationContext()).getAccessToken();
    }

    /**
     * Sends the user's new like and dislike of a post; once stored, the row shows them.
     */
    private class LikeDislikeTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * The same object the list shows; it is updated in place after a successful store.
         */
        private final PostSpottedDto post;
        private final boolean like;
        private final boolean dislike;

        LikeDislikeTask(PostSpottedDto post, boolean like, boolean dislike) {
            this.post = post;
            this.like = like;
            this.dislike = dislike;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            SpottedLikeDislikeEndpoint endpoint = ApiClientFactory.configure(new SpottedLikeDislikeEndpoint.Builder(
                    AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                    .setApplicationName("polimisocial").build();
            try {
                // Sends both flags as they should stand after the click, stamped with the device's
                // current time.
                endpoint.insert(token(), new SpottedLikeDislike().setPostId(Long.valueOf(post.getId()))
                        .setUserId(userKey).setHasLike(like).setHasDisLike(dislike)
                        .setTimestamp(new DateTime(new Date()))).execute();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                // A failure leaves the post unchanged, and onPostExecute shows a toast.
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean stored) {
            if (!stored) {
                Toast.makeText(getContext(), R.string.action_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // Each count moves by the change in its flag. A liked post with 5 likes, clicked
            // again, gets like=false, so 5 + change(true, false) = 4.
            post.setNumOfLikes(count(post.getNumOfLikes()) + change(post.getHasLike(), like));
            post.setNumOfDisLikes(count(post.getNumOfDisLikes()) + change(post.getHasDisLike(), dislike));
            // The flags are set after the counts, because change reads their old values.
            post.setHasLike(like);
            post.setHasDisLike(dislike);
            notifyDataSetChanged();
        }

        private long change(Boolean before, boolean after) {
            // 0 when the flag keeps its value, +1 when it turns on, -1 when it turns off; a null
            // old value counts as false.
            return Boolean.TRUE.equals(before) == after ? 0 : after ? 1 : -1;
        }
    }

    /**
     * Reports a post as abusive.
     */
    private class ReportTask extends AsyncTask<Void, Void, Boolean> {
        private final Long postId;

        ReportTask(Long postId) {
            this.postId = postId;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            PostSpottedApi api = ApiClientFactory.configure(new PostSpottedApi.Builder(
                    AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                    .setApplicationName("polimisocial").build();
            try {
                api.reportAbuse(postId, token()).execute();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean reported) {
            // The toast is the only feedback; the row does not change.
            Toast.makeText(getContext(), reported ? R.string.post_reported : R.string.action_failed,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
