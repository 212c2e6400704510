package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/** Stand-in for JDAddressSelector's OnAddressSelectedListener (no registry serves JDAddressSelector). */
public interface OnAddressSelectedListener {
    /** The chosen address; parts the data has no level for are null. */
    void onAddressSelected(Province province, City city, County county, Street street);
}
