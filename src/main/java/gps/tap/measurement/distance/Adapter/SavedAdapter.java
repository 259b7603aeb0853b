/*
 * Lists saved measurement groups with name, date and total plus unit, and gives each row a popup
 * menu to rename, delete or open it. Rename and delete first write to the database through
 * DatabaseHelper, then apply the same change to the in-memory list and redraw. View starts
 * SavedDetailActivity with the row's entry as an extra. Taps on the row body go to the
 * OnItemClickListener passed in, with the row's layout position. The name dialog is a static
 * helper that takes a callback, so it can be opened without an adapter.
 */
package gps.tap.measurement.distance.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import gps.tap.measurement.distance.Database.DatabaseHelper;
import gps.tap.measurement.distance.Model.SavedLocationMaster;
import gps.tap.measurement.distance.OnClickInterface.OnItemClickListener;
import gps.tap.measurement.distance.R;
import gps.tap.measurement.distance.activity.SavedDetailActivity;

import java.util.ArrayList;
import java.util.function.Consumer;

public class SavedAdapter extends RecyclerView.Adapter<SavedAdapter.ItemViewHolder> {

    /**
     * Receives row-body taps from every holder, so a null listener would throw on the first tap.
     */
    private OnItemClickListener itemListener;
    /**
     * Assigned in onBindViewHolder, so the menu actions and renameFolder can use it only after at
     * least one row has been bound.
     */
    DatabaseHelper databaseHelper;
    private Context context;
    private ArrayList<SavedLocationMaster> arrayList;

    public SavedAdapter(Context context, ArrayList<SavedLocationMaster> arrayList, OnItemClickListener listener) {
        this.context = context;
        this.arrayList = arrayList;
        this.itemListener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saveddetailmesurements, parent, false);
        // Replaced with the parent's context, which later backs the popup menu, the name dialog
        // and starting the detail activity.
        context = parent.getContext();
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        // A new helper is created on every bind and replaces the previous one in the field.
        databaseHelper = new DatabaseHelper(context);
        holder.txt_filename.setText(arrayList.get(position).getNAME());
        holder.txt_date.setText(arrayList.get(position).getSAVED_DATE());
        // Total and unit are joined by one space, so a total of 150.0 with unit m shows "150.0 m".
        holder.txt_unit.setText(arrayList.get(position).getTOTAL_CALCULATION() + " " + arrayList.get(position).getUNIT());

        holder.btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is anchored to the row's own menu button, and the listener keeps the
                // position captured at this bind.
                PopupMenu menu = new PopupMenu(context, holder.btnMenu);
                menu.inflate(R.menu.menu_item_click);
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.mRename:
                                // The current name is passed so the dialog opens prefilled with
                                // it.
                                renameFolder(arrayList.get(position).getNAME(), position);
                                break;
                            case R.id.mDelete:
                                // The database row is deleted by ID before the entry leaves the
                                // list. The full redraw then re-binds the visible rows, which
                                // gives their menus the shifted positions.
                                databaseHelper.deleteDataParent(arrayList.get(position).getID());
                                arrayList.remove(position);
                                notifyDataSetChanged();
                                break;
                            case R.id.mView:
                                Intent intent = new Intent(context, SavedDetailActivity.class);
                                // The key must match what SavedDetailActivity reads.
                                intent.putExtra("savedLocation", arrayList.get(position));
                                // Starts from the adapter's context, which is the parent's context
                                // set at row creation.
                                context.startActivity(intent);
                                break;
                        }
                        // Returning false reports the item as not consumed, but the chosen action
                        // has already run.
                        return false;
                    }
                });
                menu.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * On Done, the name is written to the database by the entry's ID, then to the in-memory entry,
     * then the rows are redrawn. The position is the one captured when the menu's row was bound.
     */
    public void renameFolder(String msg, int position) {
        showNameDialog(context, msg, new Consumer<String>() {
            @Override
            public void accept(String name) {
                databaseHelper.updateFileName(arrayList.get(position).getID(), name);
                arrayList.get(position).setNAME(name);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Opens a dialog prefilled with the given name. Back and outside touches do not close it;
     * only Done with a non-empty name dismisses it and hands the name on.
     */
    public static void showNameDialog(Context context, String msg, Consumer<String> onDone) {
        Dialog dialogSave = new Dialog(context);
        dialogSave.setContentView(R.layout.dialog_save);
        // A transparent window background lets the dialog layout's own shape show instead of the
        // default frame.
        dialogSave.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        EditText etFolderName = dialogSave.findViewById(R.id.etFolderName);
        etFolderName.setText(msg);
        LinearLayout layout = dialogSave.findViewById(R.id.li_done);
        ImageView imgClose = dialogSave.findViewById(R.id.img_close);
        dialogSave.setCancelable(false);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is rejected, so a name made of spaces, such as " ", is
                // accepted.
                if (etFolderName.getText().length() == 0) {
                    etFolderName.setError("Enter File Name.");
                } else {
                    // The callback runs before dismiss, so a rename's database write happens while
                    // the dialog is still showing.
                    onDone.accept(etFolderName.getText().toString());
                    dialogSave.dismiss();
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon only clears the field. The next Done then fails the empty check
                // until a name is typed.
                etFolderName.setText("");
            }
        });
        dialogSave.show();
    }


    /**
     * Caches the row's views once and routes taps on the row body to the adapter's listener.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView txt_filename, txt_unit, txt_date;
        private LinearLayout llItemClick;
        private LinearLayout btnMenu;

        public ItemViewHolder(View view) {
            super(view);

            btnMenu = view.findViewById(R.id.btnMenu);
            llItemClick = view.findViewById(R.id.llItemClick);
            txt_filename = view.findViewById(R.id.txt_filename);
            txt_unit = view.findViewById(R.id.txt_unit);
            txt_date = view.findViewById(R.id.txt_date);

            // Only the row body forwards taps here. The menu button gets its own listener at each
            // bind.
            llItemClick.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition gives the row's index in the current layout rather than the
            // position captured at bind.
            itemListener.OnClick(view, getLayoutPosition());
        }
    }
}
