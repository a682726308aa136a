/*
 * Reads colors for a context: getAttrColor resolves a theme attribute through a one-entry
 * TypedArray, and getColor looks up a color resource directly.
 */
package com.zaldeto.commonUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

public class XResUtil {

  /**
   * 取得指定属性的颜色值
   */
  public static final int getAttrColor(Context context, int attr) {
    // 创建一个Typedvalue
    TypedValue typedValue = new TypedValue();
    int[] attribute = new int[]{attr};
    TypedArray array = context.obtainStyledAttributes(typedValue.resourceId, attribute);
    // Index 0 is the single requested attribute; -1, opaque white, is returned when it holds no
    // color.
    int color = array.getColor(0, -1);

    // The array must be recycled once read and not used afterwards.
    array.recycle();

    return color;
  }

  public static final int getColor(Context context, int res) {
    return context.getResources().getColor(res);
  }
}
