/*
 * An empty repository whose only use is as the dialog view model's type argument.
 */
package com.brivator.arkade.ui.dialogs.radio_list

import com.brivator.arkade.base.BaseRepository

class RadioListDialogRepository: BaseRepository() {

}
