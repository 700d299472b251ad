/*
 * Stand-in for SweetAlertDialog (com.cazaea:sweet-alert-dialog, which no registry serves): the
 * type of a field the app declares and never uses.
 */
package com.cazaea.sweetalert;

public class SweetAlertDialog {
}
