/*
 * Records a click as a History entry holding only its event string.
 */
package app.history

import com.therouter.history.History

class ClickHistory(val event: String): History
