/*
 * Turns nullable stores response objects into domain outlet objects whose fields are not null:
 * missing strings become empty strings, missing numbers 0 and a missing boolean false. mapOutlets
 * and mapDetails are the public entry points. mapDetails combines the outlet, operation and store
 * mappers, and store mapping reuses the image mapper plus a separate store-operation mapper. Null
 * lists become empty lists, while null elements inside a list still yield an element filled with
 * defaults, so list sizes are kept.
 */
package app.mapper

import app.utils.DateFormatter
import com.belvitec.data.delegate.model.response.stores.OutletData
import com.belvitec.data.delegate.model.response.stores.OutletDetailsData
import com.belvitec.data.delegate.model.response.stores.OutletImageData
import com.belvitec.data.delegate.model.response.stores.OutletOperationData
import com.belvitec.data.delegate.model.response.stores.OutletStoreData
import com.belvitec.data.delegate.model.response.stores.OutletStoreOperationData
import com.belvitec.data.delegate.model.response.stores.OutletTagData
import com.belvitec.data.delegate.model.response.stores.TagImageData
import com.belvitec.domain.model.stores.Outlet
import com.belvitec.domain.model.stores.OutletDetails
import com.belvitec.domain.model.stores.OutletImage
import com.belvitec.domain.model.stores.OutletOperation
import com.belvitec.domain.model.stores.OutletStore
import com.belvitec.domain.model.stores.OutletTag
import com.belvitec.domain.model.stores.TagImage

class OutletMapper(
        private val dateUtils: DateFormatter
) {

    /**
     * A null input gives an empty list; otherwise there is one Outlet per element in the same
     * order, so three OutletData give three Outlets.
     */
    fun mapOutlets(list: List<OutletData>?): List<Outlet> {

        val outletList = mutableListOf<Outlet>()

        list?.forEach {
            outletList.add(mapOutlet(it))
        }

        return outletList
    }

    fun mapDetails(it: OutletDetailsData): OutletDetails {
        return OutletDetails(
                when(it.outlet){
                    // A missing outlet uses Outlet's no-argument constructor instead of mapOutlet,
                    // so its defaults come from the domain class, not from this mapper.
                    null -> Outlet()
                    else -> mapOutlet(it.outlet)},
                mapOperations(it.outlet_Operation),
                mapStores(it.outlet_Store)

        )
    }

    /**
     * A null element still maps to an OutletOperation with two empty strings, so [null, op] gives
     * two entries.
     */
    private fun mapOperations(list: List<OutletOperationData?>?): List<OutletOperation> {

        return list?.map {
            OutletOperation(
                    it?.outlet_Operation_Date.orEmpty(),
                    it?.outlet_Operation_Time.orEmpty()
            )
        }.orEmpty()
    }

    private fun mapStores(list: List<OutletStoreData?>?): List<OutletStore> {

        // The return inside let exits mapStores itself, so the listOf() below is reached only when
        // the list is null.
        list?.let { list ->
            return list.map {
                OutletStore(
                        it?.outlet_Store_Id.orEmpty(),
                        it?.outlet_Store_Name.orEmpty(),
                        it?.outlet_Store_Description.orEmpty(),
                        mapImage(it?.outlet_Store_Image),
                        mapStoreOperations(it?.outlet_Store_Operation)
                )
            }
        }
        return listOf()
    }

    /**
     * Reads the store-operation fields but produces the same OutletOperation type used for outlet
     * operations.
     */
    private fun mapStoreOperations(list: List<OutletStoreOperationData?>?): List<OutletOperation> {

        return list?.map {
            OutletOperation(
                    it?.outlet_Store_Opration_Date.orEmpty(),
                    it?.outlet_Store_Opration_Time.orEmpty()
            )
        }.orEmpty()
    }

    /**
     * Needs a non-null OutletData. The country id defaults to 0, and latitude and longitude stay
     * strings, empty when missing.
     */
    private fun mapOutlet(
            data: OutletData
    ): Outlet {
        return Outlet(
                data.outlet_Id.orEmpty(),
                data.outlet_Name.orEmpty(),
                data.outlet_Address.orEmpty(),
                data.outlet_Postalcode.orEmpty(),
                data.outlet_Lat.orEmpty(),
                data.outlet_long.orEmpty(),
                data.outlet_mobile.orEmpty(),
                data.outlet_Country.orEmpty(),
                data.outlet_Country_Id ?: 0,
                mapImage(data.outlet_Image),
                mapTags(data.outlet_Tag)
        )
    }

    /**
     * A null image still yields an OutletImage with false, two empty urls and display order 0, so
     * callers never get a null image.
     */
    private fun mapImage(image: OutletImageData?): OutletImage {

        return OutletImage(
                image?.image_Is_Default ?: false,
                image?.image_Url.orEmpty(),
                image?.image_Thumbnail_Image_Url.orEmpty(),
                image?.image_Display_Order ?: 0
                )

    }

    private fun mapTags(list: List<OutletTagData?>?): List<OutletTag> {
        // As in mapStores, this return leaves the function; a null tag element becomes an
        // OutletTag with id 0, an empty name and empty image urls.
        list?.let { list ->
            return list.map {
                OutletTag(
                        it?.tag_Id ?: 0,
                        it?.tag_Name.orEmpty(),
                        mapTagImage(it?.tag_Image)
                )
            }
        }
        return listOf()
    }

    private fun mapTagImage(tag_image: TagImageData?): TagImage {
        return TagImage(
                tag_image?.image_Url.orEmpty(),
                tag_image?.image_Thumbnail_Image_Url.orEmpty()
        )
    }

}
