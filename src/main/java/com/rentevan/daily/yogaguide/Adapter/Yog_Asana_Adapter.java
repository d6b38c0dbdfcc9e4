/*
 * Lists yoga asanas by name and image, and opens Yog_Asana_Content_Activity when a row is tapped.
 * Each bind sets the row's text and picture from the SubTypesOfYogaData at that position. It also
 * attaches a click listener that launches the content screen with the row's position and name as
 * extras.
 */
package com.rentevan.daily.yogaguide.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentevan.daily.yogaguide.Activity.Yog_Asana_Activity;
import com.rentevan.daily.yogaguide.Activity.Yog_Asana_Content_Activity;
import com.rentevan.daily.yogaguide.DataClass.SubTypesOfYogaData;
import com.rentevan.daily.yogaguide.R;

import java.util.ArrayList;

public class Yog_Asana_Adapter extends RecyclerView.Adapter<Yog_Asana_Adapter.ViewHolder> {
    LayoutInflater inflater;
    ArrayList<SubTypesOfYogaData> arrayList;
    Activity activity;
    Intent intent;

    /**
     * The activity supplies both the inflater and the context used later to start the content
     * screen.
     */
    public Yog_Asana_Adapter(Yog_Asana_Activity activity, ArrayList<SubTypesOfYogaData> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
        inflater = LayoutInflater.from(this.activity);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.subtypesyoga_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.tv_headname.setText(arrayList.get(position).getName());
        // getImg holds a resource id as text. It is parsed to an int and throws
        // NumberFormatException if it is not numeric.
        holder.iv_picture.setImageResource(Integer.parseInt(arrayList.get(position).getImg()));
        String title=arrayList.get(position).getName();

      // The position captured here is the one sent on a tap, so the content screen depends on list
      // order: row 0 sends yog_asana 0 and row 5 sends 5.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              Log.d("Vision", "onBindViewHolder: pos---" + position);
              Intent i = new Intent(activity.getApplicationContext(), Yog_Asana_Content_Activity.class);
              // The receiving screen reads the row index under yog_asana and the row name under
              // title1.
              i.putExtra("yog_asana", position);
              i.putExtra("title1",title);
              // The application context is not an Activity, and starting an activity from it
              // requires FLAG_ACTIVITY_NEW_TASK. Without the flag, startActivity throws.
              i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              activity.getApplicationContext().startActivity(i);

          }
      });

    }
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_headname;
        ImageView iv_picture;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_headname = itemView.findViewById(R.id.tv_headname);
            iv_picture = itemView.findViewById(R.id.iv_picture);
        }
    }
}
