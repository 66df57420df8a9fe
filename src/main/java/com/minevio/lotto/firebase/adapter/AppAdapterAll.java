package com.minevio.lotto.firebase.adapter;

/**
 * The detail screens only declare a field of this type; it holds nothing yet.
 */
public class AppAdapterAll {
}
