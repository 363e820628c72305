/*
 * Lists the kinds of delivery place, each pairing a title string resource with an icon resource;
 * DeliveryPlaceWrapper reads the icon through its type.
 */
package delivery.place

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import resources.Dimens
import resources.StringResources

enum class DeliveryPlaceType(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int) {
    CITY(StringResources.city_title, Dimens.ic_place),
    DELIVERY_CITY(StringResources.delivery_city_title, Dimens.ic_place),
    DISTRICT(StringResources.district_title, Dimens.ic_place),
    BRANCH(StringResources.branch_title, Dimens.ic_branch),
    DELIVERY_DISTRICT(StringResources.delivery_district_title, Dimens.ic_place);
}
