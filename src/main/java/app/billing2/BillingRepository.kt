package app.billing2

/** What the paywall's billing is known by; `app.billing.BillingManager` implements it. */
interface BillingRepository
