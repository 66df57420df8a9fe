package com.minevio.lotto.firebase.viewmodel;

/**
 * The detail screens only declare a field of this type; it holds nothing yet.
 */
public class MainActivityViewModel {
}
