// Stand-in for the User Messaging Platform: a consent form error. None occurs here.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)
