/*
 * Declares an empty ViewModel that holds no state and sends no requests.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel

class FamilyPlaceholderViewModel : ViewModel()
