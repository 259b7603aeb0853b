/*
 * Callback that receives the clicked view and its position in a list.
 */
package gps.tap.measurement.distance.OnClickInterface;

import android.view.View;

public interface OnItemClickListener {
    void OnClick(View view, int position);
}
