package datasourcefactory

import com.lannevel.porostwo.business.fentatia.datasource.FentaTiaDataSource
import kotlin.reflect.KClass

/**
 * Builds the float room's data source from the class its config names (FentaTiaConfig.dataSourceClazz);
 * every data source has a no-argument constructor.
 */
object DataSourceFactory {
    fun create(clazz: KClass<out FentaTiaDataSource>): FentaTiaDataSource =
        clazz.java.getDeclaredConstructor().newInstance()
}
