package com.dalterex.app.pdf

import androidx.activity.ComponentActivity

/**
 * The page of route app/local_pdf_preview. Its screen's content is not part of this project.
 */
class LocalPDFPreviewActivity : ComponentActivity()
