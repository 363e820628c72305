/*
 * Maps each kind of loan place to its sheet title string and list item icon.
 */
package app.loan.place

import app.resources.ids.Dimens
import app.resources.ids.ResourceIdGroupSix

enum class PlaceType(val title: Int, val icon: Int) {
    CITY(ResourceIdGroupSix.city_title, Dimens.ic_place),
    DISTRICT(ResourceIdGroupSix.district_title, Dimens.ic_place),
    BRANCH(ResourceIdGroupSix.branch_title, Dimens.ic_branch)
}
