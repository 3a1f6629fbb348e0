/*
 * Bundles two category lists: IrCatsMainModel under hot, ComCatsMainModel under com.
 */
package com.pridevia.news.data.model

import java.util.ArrayList

data class AppDataModel(
    val hot: ArrayList<IrCatsMainModel>,
    val com: ArrayList<ComCatsMainModel>
)
