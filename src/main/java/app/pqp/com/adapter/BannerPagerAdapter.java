/*
 * Pages through notifications as banner cards: each page inflates a notification row showing the
 * title (at most three lines, ellipsized) and a timestamp, and a tap opens the notification detail
 * screen. The page view itself is the key object returned to the ViewPager, which is why
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package app.pqp.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.pqp.com.R;
import app.pqp.com.notifications.NotificationDetailA;
import app.pqp.com.notifications.NotificationVO;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class BannerPagerAdapter extends PagerAdapter {

    ArrayList<NotificationVO> bannerArray;
    private Context mContext;


    public BannerPagerAdapter(Context context, ArrayList<NotificationVO> bannerArray) {
        mContext = context;
        this.bannerArray = bannerArray;
    }


    @Override
    public int getCount() {
        return bannerArray.size();
    }


    @Override
    public Object instantiateItem(ViewGroup collection, int position) {


        final NotificationVO vo = bannerArray.get(position);

        LayoutInflater inflater = LayoutInflater.from(mContext);

        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.notificationslist_row_item, collection, false);

        TextView tv_subject = (TextView) layout.findViewById(R.id.tv_notif_title);
        TextView tv_time = (TextView) layout.findViewById(R.id.tv_timestamp);

        tv_subject.setText(vo.getTitle());
        tv_subject.setMaxLines(3);
        tv_subject.setEllipsize(TextUtils.TruncateAt.END);

        try {
            // Today's notifications show only a short time, and older ones show a medium date,
            // both in English whatever the device locale. Any failure here, such as a null
            // modified time, is caught and logged, and the timestamp view keeps its layout
            // default.
            if (DateUtils.isToday(vo.getModifiedTime().getTime())) {
                tv_time.setText(DateFormat.getTimeInstance(DateFormat.SHORT, Locale.ENGLISH).format(vo.getModifiedTime()));
            } else {
                tv_time.setText(DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH).format(vo.getModifiedTime()));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        layout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, NotificationDetailA.class);
                        // vo is final so the listener can read it; the detail screen receives the
                        // notification id under the "id" extra.
                        intent.putExtra("id", vo.id);
                        mContext.startActivity(intent);

                    }
                }
        );
        // The inflate call passed attachToRoot false, so the page is attached here before being
        // returned as its own key.
        collection.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
