/* Stand-in for the data binding mapper of the com.chad.library adapter library (not served): it knows no layout. */
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
