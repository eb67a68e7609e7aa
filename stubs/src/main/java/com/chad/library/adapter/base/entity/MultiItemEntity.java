// Stand-in for the recycler adapter library's MultiItemEntity under its plain name; it extends
// c_2 so items declared with either name work with the multi-type adapter.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity extends c_2 {
}
