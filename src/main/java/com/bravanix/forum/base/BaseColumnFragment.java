package com.bravanix.forum.base;

/**
 * The fragment of a column (ColumnFragmentFactory makes it from the column's type).
 */
public abstract class BaseColumnFragment extends BaseLazyFragment {
}
