/*
 * Records an exposure as a History entry holding only its event string.
 */
package app.history

import com.therouter.history.History

class ExposureHistory(val event: String): History
