/*
 * Records a submit as a History entry holding only its event string.
 */
package app.history

import com.therouter.history.History

class SubmitHistory(val event: String): History
