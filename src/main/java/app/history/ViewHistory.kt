/*
 * Records a view as a History entry holding only its event string.
 */
package app.history

import com.therouter.history.History

class ViewHistory(val event: String): History
