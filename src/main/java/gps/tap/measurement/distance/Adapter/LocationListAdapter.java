/*
 * Shows measurement records in a RecyclerView, one row per entry, with start and end coordinates,
 * distance and time. The adapter keeps the same list reference it was given, so the row count and
 * contents follow that list. Each bind reads the entry at the row's position, and each holder
 * finds its six text views once when its row is inflated.
 */
package gps.tap.measurement.distance.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gps.tap.measurement.distance.Model.MeasurementsModel;
import gps.tap.measurement.distance.R;

import java.util.ArrayList;

public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.ItemViewHolder> {

    private Context context;
    private ArrayList<MeasurementsModel> arrayList;

    public LocationListAdapter(Context context, ArrayList<MeasurementsModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves attaching to RecyclerView, while passing the
        // parent still applies the row's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_savelocationmain, parent, false);
        context = parent.getContext();
        return new ItemViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Each coordinate is a fixed label followed by the value as string concatenation renders
        // it, so a latitude of 12.5 shows as "Latitude : 12.5".
        holder.txt_endlat.setText("Latitude : " + arrayList.get(position).getEndLatitude());
        holder.txt_endlong.setText("Longitude : " + arrayList.get(position).getEndLongitude());
        holder.txt_stlat.setText("Latitude : " + arrayList.get(position).getStartLatitude());
        holder.txt_stlong.setText("Longitude : " + arrayList.get(position).getStartLongitude());
        // Prefixing an empty string makes the value a String, so setText never takes a numeric
        // value as a resource id.
        holder.txt_distance.setText("" + arrayList.get(position).getDistance());
        holder.txt_time.setText("" + arrayList.get(position).getTime());
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return arrayList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_time, txt_distance, txt_stlat, txt_stlong, txt_endlat, txt_endlong;

        public ItemViewHolder(View view) {
            super(view);

            txt_time = view.findViewById(R.id.txt_time);
            txt_distance = view.findViewById(R.id.txt_distance);
            txt_stlat = view.findViewById(R.id.txt_stlat);
            txt_stlong = view.findViewById(R.id.txt_stlong);
            txt_endlat = view.findViewById(R.id.txt_endlat);
            txt_endlong = view.findViewById(R.id.txt_endlong);

        }
    }
}
