/*
 * Groups a service category with its child services, child categories and top categories.
 */
package payment.catalog

data class SearchedCategory(
        val serviceCategory: Category.ServiceCategory,
        val childServices: List<Category.Service>,
        val childCategories: List<Category.ChildCategory>,
        val topCategories: List<Category.TopCategory>
)
