/*
 * Shows a list of yoga sub-types, each row a name and an image, and forwards a row tap to the
 * hosting activity through OnYogaTypeClick. The list's category is read from the activity's launch
 * intent at every bind. That number travels with the tapped position and name to YogaClick. The
 * activity therefore has to implement OnYogaTypeClick and carry a types_of_yoga extra between 0
 * and 4.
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

import com.rentevan.daily.yogaguide.Activity.TypesOfYogaSubActivity;
import com.rentevan.daily.yogaguide.DataClass.SubTypesOfYogaData;
import com.rentevan.daily.yogaguide.OnYogaTypeClick;
import com.rentevan.daily.yogaguide.R;

import java.util.ArrayList;

public class SubTypesOfYoga_Adapter extends RecyclerView.Adapter<SubTypesOfYoga_Adapter.ViewHolder> {
    LayoutInflater inflater;
    ArrayList<SubTypesOfYogaData> arrayList;
    Activity activity;
    Intent intent;
    /**
     * The same activity object, cast to the callback interface and set once in the constructor.
     */
    OnYogaTypeClick onYogaTypeClick;
    public SubTypesOfYoga_Adapter( TypesOfYogaSubActivity activity, ArrayList<SubTypesOfYogaData> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
        inflater = LayoutInflater.from(this.activity);
        // This cast throws ClassCastException at construction if the activity does not implement
        // OnYogaTypeClick.
        onYogaTypeClick=(OnYogaTypeClick)this.activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.subtypesyoga_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        intent = activity.getIntent();
        // A missing extra falls back to 0, so the list then behaves as category 0.
        int yogaType = intent.getIntExtra("types_of_yoga", 0);
        holder.tv_headname.setText(arrayList.get(position).getName());
        // The data holds the image as a string that must parse to a drawable resource id. A
        // non-numeric value throws NumberFormatException while binding.
        holder.iv_picture.setImageResource(Integer.parseInt(arrayList.get(position).getImg()));
         String title=arrayList.get(position).getName();

        // Each case installs a listener that passes its own category number, the bound position
        // and the row name to YogaClick. For example, category 2 with row 3 calls YogaClick(2, 3,
        // title).
        switch (yogaType) {
            case 0:
              holder.itemView.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                      Log.d("Vision", "onBindViewHolder: pos---" + position);
                      onYogaTypeClick.YogaClick(0,position,title);
                  }
              });
              break;
            case 1:
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onYogaTypeClick.YogaClick(1,position,title);
                    }
                });
                break;
            case 2:
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onYogaTypeClick.YogaClick(2,position,title);
                    }
                });

              break;
            case 3:
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onYogaTypeClick.YogaClick(3,position,title);
                    }
                });

              break;
            case 4:
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onYogaTypeClick.YogaClick(4,position,title);
                    }
                });
                break;
            // Any category outside 0 to 4 stops binding with an exception, so no row is left
            // without a click handler.
            default:
                throw new IllegalStateException("Unexpected value: " + yogaType);
        }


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
