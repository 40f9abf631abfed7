/*
 * Marker type for the astrologers presenter; it declares no methods.
 */
package com.welnotix.astroapp.astrologers.presenter;

public interface IAstrologersPresenter {
}
