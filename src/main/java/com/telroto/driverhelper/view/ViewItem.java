/*
 * One scoring row: setupItem inflates view_item into this layout, binds its title and score fields
 * and shows the item text with its maximum, and validate later checks the entered score. The
 * five-argument constructor passes an empty score suffix through initItem. validate reports a
 * problem by returning true after a toast and focusing the score field.
 */
package com.telroto.driverhelper.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.R;

import java.math.BigInteger;

public class ViewItem extends LinearLayout {

  /**
   * Section name, used only in validate's messages.
   */
  private String title;

  private int index;

  /**
   * Inclusive upper bound checked by validate.
   */
  private int maxScore;

  @BindView(R.id.tvTitle)
  TextView tvTitle;

  @BindView(R.id.etScore)
  EditText etScore;

  public ViewItem(Context context, String title, int index, String content, int maxScore) {
    super(context);
    initItem(context, title, index, content, maxScore);
  }

  private void initItem(Context context, String title, int index, String content, int maxScore){
    this.setupItem(context, title, index, content, maxScore, "");
  }

  private void setupItem(Context context, String title, int index, String content, int maxScore, String score){
    // attachToRoot is true, so the layout's views become children of this LinearLayout, where
    // ButterKnife.bind then finds them.
    LayoutInflater.from(context).inflate(R.layout.view_item, this, true);
    ButterKnife.bind(this);

    this.title = title;
    this.index = index;
    this.maxScore = maxScore;

    tvTitle.setText(content + "（规定分值：" + maxScore + "分" + score + "）");
  }

  public ViewItem(Context context, String title, int index, String content, int maxScore, String score) {
    super(context);
    setupItem(context, title, index, content, maxScore, score);
  }

  /**
   * @return true if the score is missing or above the maximum
   */
  public boolean validate(){
    // Checked first so the BigInteger parse below never gets an empty string.
    if (etScore.getText().toString().equals("")){
      AppContext.showToast("第（" + title + "）" + index + ".条还没打分");
      etScore.requestFocus();
      return true;
    }

    // A score equal to maxScore passes; only larger values are rejected.
    // Compared as a whole number of any length: the field takes digits only.
    if (new BigInteger(etScore.getText().toString()).compareTo(BigInteger.valueOf(maxScore)) > 0){
      AppContext.showToast("第（" + title + "）" + index + ".条分数异常");
      etScore.requestFocus();
      return true;
    }

    return false;
  }
}
