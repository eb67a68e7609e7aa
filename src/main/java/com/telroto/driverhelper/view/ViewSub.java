/*
 * A titled section built from one Table: populate inflates view_sub, fills the name, method and
 * detail texts and adds one ViewItem per table entry to the inner layout. validate checks the rows
 * in order and stops at the first failure, so only that row shows its toast and takes focus.
 */
package com.telroto.driverhelper.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.Table;

import java.util.ArrayList;

public class ViewSub extends LinearLayout {

  /**
   * The same rows as added to layout, kept so validate can reach them.
   */
  private ArrayList<ViewItem> items;

  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.tvMethod)
  TextView tvMethod;
  @BindView(R.id.tvDetail)
  TextView tvDetail;
  @BindView(R.id.layout)
  LinearLayout layout;

  public ViewSub(Context context, Table table) {
    super(context);
    this.populate(context, table);
  }

  private void populate(Context context, Table table){
    LayoutInflater.from(context).inflate(R.layout.view_sub, this, true);
    ButterKnife.bind(this);

    items = new ArrayList<>();

    tvTitle.setText(table.getName());
    tvMethod.setText(table.getMethod());
    tvDetail.setText(table.getDetail());

    for (int i = 0; i < table.getItem().size(); i++) {
      // Row numbers start at 1, and each row's text and maximum come from its matching table entry.
      ViewItem v = new ViewItem(context, table.getName(), i + 1, table.getItem().get(i).getName(), table.getItem().get(i).getScore());
      layout.addView(v);
      items.add(v);
    }
  }

  /**
   * @return true if any item fails validation
   */
  public boolean validate(){
    // An empty table leaves this list empty, and validate returns false.
    for (ViewItem item: items) {
      if (item.validate()){
        return true;
      }
    }
    return false;
  }
}
