package com.velronor.merchant.login

/**

A controller to handle login and related states All the "backend" and "background" work
should be handled by this class.
 */
interface LoginController
